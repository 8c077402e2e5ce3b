package li.yapp.sdk.core.presentation

import dagger.hilt.EntryPoints
import android.app.Application
import android.content.Context
import java.io.IOException
import java.util.Locale
import java.util.Properties
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.core.presentation.extension.clearTmpCacheDir
import li.yapp.sdk.di.ApplicationEntryPoint
import okhttp3.OkHttpClient

/**
 * ActivationCode を保持管理するクラス
 */
class ActivationManager(
    private val application: Application,
    private val tabBarSettingsRepository: TabBarSettingsRepository,
    private val appLaunchInfoRepository: AppLaunchInfoRepository,
    private val defaultManager: YLDefaultManager,
    private val okHttpClient: dagger.Lazy<OkHttpClient>,
    private val billingManager: BillingManager,
){

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ActivationManager =
            EntryPoints.get(context.applicationContext, ApplicationEntryPoint::class.java).activationCodeManager()
    }

    /**
     * Resolved once per instance from the locale at first use; a later locale change does not
     * update it, though checkChangeLocale reads the map again.
     */
    private val defaultActivationCodeLazy: Lazy<String> = lazy {
        val activationCode = findActivationCode(currentLocale())
        if (activationCode.isNullOrEmpty()) {
            application.getString(R.string.activation_code)
        } else {
            activationCode
        }
    }


    /**
     * アクティベートする。失敗時は false を返却する。
     */
    suspend fun activate(code: String): Boolean {
        val oldActivationCode = getActivationCode()
        var result = false
        if ((application as? BaseApplication)?.isPreview() == true) {
            // プレビュー用ならそのまま通す
            defaultManager.activationCode = code
            result = true
        } else if (code == getDefaultActivationCode()) {
            // プレビューモード以外でデフォルトのアクティベーションコードの場合はすぐに True とする
            defaultManager.activationCode = code
            result = true
        } else {
            // AppLaunchInfoに存在しない場合はfalseを返す
            result = appLaunchInfoRepository.getAppLaunchInfoList().any { info ->
                info.launchUri == "native://?code=$code"
            }.also {
                if (it) defaultManager.activationCode = code
            }
        }

        // Data tied to the previous code is wiped only when activation succeeded with a different
        // code; reactivating the same code keeps the database and temp cache.
        if (result && oldActivationCode != code) {
            // アクティベーションに成功したかつ、返ってきたコードが以前と違うので、コードに紐づくデータを削除
            try {
                okHttpClient.get().cache?.evictAll()
            } catch (e: IOException) {
                // A failure to clear the HTTP cache is swallowed so the database and temp-cache
                // cleanup below still runs.
                e.message
            }
            application.deleteDatabase("notification_log.sqlite")
            application.clearTmpCacheDir()
        }

        // A code counts as activated only if tab bar settings can also be fetched afterwards; a
        // fetch failure returns false and clears the stored code.
        val activated = if (result) {
            tabBarSettingsRepository.fetchNewDataFromServer().fold(
                onSuccess = {
                    when {
                        // デフォルトのコードと同じか
                        getDefaultActivationCode() == code -> true
                        // またはデフォルトコードが未定義か
                        getDefaultActivationCode().isEmpty() -> true
                        // 未定義に合致しないケース
                        else -> {
                            // 定義されているコードと異なるので課金判定
                            billingManager.needsDefaultResetIfNotPurchased(code).fold(
                                onSuccess = { needDefaultReset ->
                                    if (needDefaultReset) {
                                        // The fallback re-enters activate with the default code,
                                        // which takes the default-code branch, so the recursion
                                        // ends there; its result becomes this call's result.
                                        activate(getDefaultActivationCode())
                                    } else {
                                        true
                                    }
                                },
                                onFailure = { false }
                            )
                        }
                    }
                },
                onFailure = { false }
            )
        } else {
            false
        }

        // 失敗時はアクティベーションコードをクリアする
        if (!activated) {
            // Any failure, including the billing check, leaves an empty code, so getActivationCode
            // falls back to the default.
            clear()
        }
        return activated
    }

    /**
     * アクティベーションコードをクリアする
     */
    fun clear() {
        defaultManager.activationCode = ""

        // クリア時にSkuDetailも不許可にする
        defaultManager.sku = ""
    }

    /**
     * デフォルトのアクティベーションコードを返す
     *
     * 端末のLocalに応じた設定値を取得する
     */
    fun getDefaultActivationCode(): String {
        return defaultActivationCodeLazy.value
    }

    /**
     * アクティベーションコードを返す
     */
    fun getActivationCode() = defaultManager.activationCode.ifEmpty { getDefaultActivationCode() }

    /**
     * プレビューの時にはtrue
     */
    fun isPreviewYappli() = application.getString(R.string.activation_code).isEmpty()

    fun checkChangeLocale() {
        val newActivationCode = findActivationCode(currentLocale())
        // defaultManager.local holds the locale's mapped code, not a locale name, so switching
        // between locales that map to the same code changes nothing.
        if (!newActivationCode.isNullOrEmpty() && newActivationCode != defaultManager.local) {
            // 複数の言語が定義されている場合のみクリアする
            if (1 < loadActivationCodeMap().size) {
                clear()
            }
            defaultManager.local = newActivationCode
        }
    }

    private fun loadActivationCodeMap(): Map<String, String> {
        application.resources.openRawResource(R.raw.codes_from_language).use { inputStream ->
            val props = Properties()
            props.load(inputStream)
            // Both keys and values of the properties file are cast to String.
            return props.map { Pair(it.key as String, it.value as String) }.toMap()
        }
    }

    private fun currentLocale(): Locale {
        // Only the first configured locale is considered.
        return application.resources.configuration.locales[0]
    }

    private fun findActivationCode(locale: Locale): String? {
        val activationCodeMap = loadActivationCodeMap()
        // An exact language_country entry wins over a language-only entry; for example, ja_JP is
        // tried before ja.
        val locale1 = activationCodeMap[locale.language + "_" + locale.country]
        val locale2 = activationCodeMap[locale.language]
        return locale1 ?: locale2
    }
}
