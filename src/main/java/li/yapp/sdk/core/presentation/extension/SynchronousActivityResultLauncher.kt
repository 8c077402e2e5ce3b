package li.yapp.sdk.core.presentation.extension

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * ActivityResultLauncher を同期的に使用できるようにするクラス
 *
 * 使い方
 *
 * 1 コンストラクタに元となる ActivityResultLauncher とレスポンス を受け取る Flow を渡す
 *
 * たとえば、StartActivityForResultだとすると
 *
 * val launcher = registerForActivityResult(StartActivityForResult()) {
 *
 * }
 *
 * SynchronousActivityResultLauncher(
 *
 *  base = launcher,
 *
 *  activityResultFlow = flow {
 *
 *      emit(activityResultFlow) // lambdaの中でactivity result のを取得した後の処理を行う
 *
 *  }
 *
 * )
 *
 * 2 launchSync を呼ぶ
 *
 * val result = launcher.launchSync(input)
 *
 *
 * @param I Activity result contract のインプット
 * @param O Activity result contract のアウトプット
 * @property baseLauncher 元となる ActivityResultLauncher
 * @property activityResultFlow Activity result を受け取る Flow
 */
class SynchronousActivityResultLauncher<I, O>(base: ActivityResultLauncher<I>, activityResultFlow: Flow<O>) :
    ActivityResultLauncher<I>() {
    private val baseLauncher = base
    /**
     * The flow must emit once per launch; launchSync only takes the first value it emits.
     */
    private val activityResultFlow = activityResultFlow

    /**
     * 元となる ActivityResultLauncher から得られる contract を返す
     */
    override val contract: ActivityResultContract<I, *> get() = baseLauncher.contract

    /**
     * ユーザー操作によるコンポーネントのホストのアクティビティ結果リークを防止するために
     * ActivityResultLauncher を登録解除する
     *
     * これはコンポーネントのライフサイクルが完了したことを示したいときに呼び出す必要がある
     */
    override fun unregister() {
        baseLauncher.unregister()
    }

    /**
     * Activity result を要求する
     *
     * @param input Activity result contract のインプット
     * @param options オプションの CVO または null
     */
    override fun launch(input: I, options: ActivityOptionsCompat?) {
        baseLauncher.launch(input, options)
    }

    /**
     * インプットを渡し Activity result が返るのまで待って resultFlow から戻り値を返す
     * @param input Activity result contract のインプット
     * @return resultFlow から得られるレスポンスのアウトプット
     */
    suspend fun launchSync(input: I): O {
        // Launch happens before collecting, so a cold flow that emits immediately would finish
        // before the result exists; the flow has to wait for the real result.
        launch(input)
        // Suspends until the flow emits; if it completes empty, first() throws
        // NoSuchElementException.
        return activityResultFlow.first()
    }
}
