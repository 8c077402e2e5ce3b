/*
 * Runs a multi-page form screen: it loads a form layout by id, tracks which screen is shown,
 * checks inputs and sends the values to the server. Setting formId starts the load through
 * Form2Repository, and a failed load waits for retryLoadingLayout before it tries again. The
 * loaded layout feeds data, and data drives the first screen, the pages (with nearby shops added
 * once a location is known), the title and the button labels. Navigation methods replace the
 * Screen value and then call updateNextButtonEnabled, so the next button follows each page change.
 * Error and warning sets are kept per component key, so the component views and the register
 * button watch the same LiveData.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import android.app.Application
import android.location.Location
import android.view.View
import android.webkit.CookieManager

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import com.newrelic.agent.android.NewRelic

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

import java.security.InvalidParameterException

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.LocationRepository
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.features.form2.data.Form2Repository
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputShopSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator

class Form2ViewModel(
    application: Application,
    internal val inputTextComponentValidator: InputTextComponentValidator,
    internal val inputSelectComponentValidator: InputSelectComponentValidator,
    internal val inputDateComponentValidator: InputDateComponentValidator,
    private val form2Repository: Form2Repository,
    private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository,
    private val locationRepository: LocationRepository,
    private val defaultManager: YLDefaultManager,
    private val cookieManager: CookieManager,
) : AndroidViewModel(application), DefaultLifecycleObserver {

    /**
     * Form id whose layout is shown; the empty default means no form, and sendInputValues does
     * nothing while it is empty.
     */
    var formId = ""
        set(value) {
            // Only a changed id starts a load, so setting the same id twice does not fetch the
            // layout again.
            if (value != field) {
                field = value
                // Loads on the view model scope and reports progress through state: LayoutLoading,
                // then LayoutLoaded with the layout posted to data, or LayoutLoadError on failure.
                viewModelScope.launch {
                    mutableState.postValue(State.LayoutLoading)
                    try {
                        // A thrown exception jumps to the retry loop below, so neither the layout
                        // nor LayoutLoaded is posted.
                        val layoutInfo = form2Repository.getFormLayoutInfo(formId)
                        mutableLayoutInfo.postValue(layoutInfo)
                        mutableState.postValue(State.LayoutLoaded)
                        trackScreen(layoutInfo.trackingScreenName)
                    } catch (e: Exception) {
                        // Retry loop: each pass posts LayoutLoadError and suspends until state is
                        // seen as LayoutLoading, which retryLoadingLayout sets. Another failure
                        // goes back round to the error state, and a success leaves the loop.
                        while (true) {
                            //ロードエラー状態に移行
                            mutableState.postValue(State.LayoutLoadError)
                            //再読み込みが要求されるまで待つ
                            state.asFlow().filter { it is State.LayoutLoading }.first()
                            try {
                                //ロードを試みる
                                val layoutInfo = form2Repository.getFormLayoutInfo(formId)
                                mutableLayoutInfo.postValue(layoutInfo)
                                mutableState.postValue(State.LayoutLoaded)
                                trackScreen(layoutInfo.trackingScreenName)
                                // Ends the retry loop once a load succeeds; the coroutine then
                                // finishes.
                                break
                            } catch (e: Exception) {
                                continue
                            }

                        }
                    }
                }
            }
        }

    /**
     * Load and send progress shown by the screen; InputValueSendError carries the text to show,
     * which can be the server's summary or an exception message.
     */
    sealed class State {
        object LayoutLoading : State()
        object LayoutLoaded : State()
        object LayoutLoadError : State()
        object InputValueSending : State()
        object InputValueSent : State()
        class InputValueSendError(val errorMessage: String) : State()
    }

    /**
     * Screen currently shown; each navigation method writes a new instance to mutableScreen.
     */
    sealed class Screen {
        class List(val appearance: ListScreenAppearance) : Screen()
        /**
         * index is the page in layout pages. from is the List or Confirm screen the input flow
         * started from, or null; updateNextButtonEnabled uses it to decide whether paging forward
         * is allowed.
         */
        class Input(
            val appearance: InputScreenAppearance,
            val index: Int,
            val from: Screen?
        ) : Screen()

        class Confirm(val appearance: ListScreenAppearance) : Screen()
        class Complete(val page: FormLayoutInfo.Page, val appearance: CompleteScreenAppearance) : Screen()
        /**
         * Tells the view to leave the form; nextScreenUrl holds the server's follow-up screen
         * after a send, and is empty when the form is closed or skipped.
         */
        class Exit(val nextScreenUrl: String) : Screen()
    }

    /**
     * One-off requests to the view, delivered through viewAction until consumeViewAction clears
     * them.
     */
    sealed class ViewAction {
        data class ScanBarcode(
            val target: InputTextComponentInfo,
            val availableBarcodeTypes: Int
        ) : ViewAction()
    }

    /**
     * Everything the view needs to show a selection bottom sheet; actionChannel, when given, lets
     * the view model ask the open sheet to expand or collapse.
     */
    data class BottomSheet(
        val groupLabels: List<String>,
        val adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>,
        val multipleSelection: Boolean,
        val appearance: BottomSheetAppearance,
        val itemAnimator: RecyclerView.ItemAnimator?,
        val actionChannel: Channel<Action>?,
    ) {
        /**
         * Commands sent over actionChannel; message defaults to an empty string.
         */
        sealed class Action(val message: String) {
            class Expand(message: String = "") : Action(message)
            class Collapse(message: String = "") : Action(message)
        }
    }

    /**
     * Holds the loaded layout; posted from the formId setter and null until the first load
     * succeeds.
     */
    private val mutableLayoutInfo: MutableLiveData<FormLayoutInfo> = MutableLiveData()
    val data: LiveData<FormLayoutInfo>
        get() = mutableLayoutInfo

    /**
     * Starts with no value until formId is set.
     */
    private val mutableState: MutableLiveData<State> = MutableLiveData()
    val state: LiveData<State> = this.mutableState


    // レイアウト読み込み後に最初の画面を決める
    internal val mutableScreen = MutableLiveData<Screen>().apply {
        data.observeForever { layoutInfo ->
            value = if (layoutInfo.appearance.showList) {
                Screen.List(layoutInfo.appearance.list)
            } else {
                Screen.Input(layoutInfo.appearance.input, 0, null)
            }
            // The new screen may be an input page, so the next button is recomputed for it.
            updateNextButtonEnabled()
        }
    }
    val screen: LiveData<Screen> = mutableScreen

    /**
     * StateFlow keeps the last action, so a collector that starts late still gets it until
     * consumeViewAction sets it to null.
     */
    private val mutableViewAction = MutableStateFlow<ViewAction?>(null)
    val viewAction: Flow<ViewAction?> = mutableViewAction.asStateFlow()


    val appearance: LiveData<FormLayoutInfo.Appearance> = data.map { it.appearance }
    /**
     * Lazy so currentLocation, declared further down, already holds its LiveData when this
     * mediator subscribes to it. Both sources rebuild the whole page list through
     * createModifiedPages.
     */
    val pages: LiveData<List<FormLayoutInfo.Page>> by lazy {
        MediatorLiveData<List<FormLayoutInfo.Page>>().apply {
            addSource(data) { layoutInfo ->
                value = createModifiedPages()
            }
            addSource(currentLocation) { location ->
                value = createModifiedPages()
            }
        }
    }

    /**
     * titleOf ignores the screen, so the title is always the layout title; the screen source only
     * makes it emit again on navigation.
     */
    val title: LiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            val titleOf = { layoutInfo: FormLayoutInfo?, _: Screen? -> layoutInfo?.title }
            addSource(data) { value = titleOf(it, screen.value) }
            addSource(screen) { value = titleOf(data.value, it) }
        }
    }


    /**
     * Back is disabled only on the Confirm screen.
     */
    val prevButtonEnabled = screen.map { it !is Screen.Confirm }
    /**
     * Starts disabled; updateNextButtonEnabled sets it on each input page change.
     */
    private val mutableNextButtonEnabled = MutableLiveData(false)
    val nextButtonEnabled: LiveData<Boolean>
        get() = mutableNextButtonEnabled
    /**
     * On the last input page the label asks for confirmation, otherwise it says next. With 3
     * pages, index 2 gives 2 >= 2 and the confirm label; index 1 gives the next label. Screens
     * other than Input always get the next label.
     */
    val nextButtonLabel: LiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            val labelOf = { layoutInfo: FormLayoutInfo?, currentScreen: Screen? ->
                val isLastPage = layoutInfo != null && currentScreen is Screen.Input &&
                    currentScreen.index >= layoutInfo.pages.size - 1
                application.getString(
                    if (isLastPage) R.string.form2_confirm_button_label else R.string.form2_next_button_label
                )
            }
            addSource(data) { value = labelOf(it, screen.value) }
            addSource(screen) { value = labelOf(data.value, it) }
        }
    }


    /**
     * Any screen change clears the bottom sheet, so a sheet opened on one input page never stays
     * over another screen.
     */
    private val mutableBottomSheet = MediatorLiveData<BottomSheet?>().apply {
        addSource(screen) { value = null }
    }
    val bottomSheet: LiveData<BottomSheet?> = mutableBottomSheet

    private val mutableKeyboardAccessoryView = MutableLiveData<View?>(null)
    val keyboardAccessoryViews = mutableKeyboardAccessoryView as LiveData<View?>

    /**
     * One LiveData per component key, created on first use by errorsFor and warningsFor and never
     * removed, so every observer of a key shares the same set.
     */
    private val errorsByKey = HashMap<String, MutableLiveData<Set<String>>>()
    private val warningsByKey = HashMap<String, MutableLiveData<Set<String>>>()

    /**
     * Null until updateCurrentLocation posts a location; each new value rebuilds pages.
     */
    private val currentLocation = MutableLiveData<Location?>(null)

    /**
     * Component that moveToInput(componentInfo) opened the input screen for; cleared when that
     * component loses focus.
     */
    var focusComponent: InputComponentInfo? = null
        private set

    /**
     * Returns top-level input components of all pages in page order; composite inputs come back as
     * one item and are not split into their children. Empty before the layout loads.
     */
    fun getInputItems(): List<InputComponentInfo> {
        val layoutInfo = mutableLayoutInfo.value
        return if (layoutInfo != null) {
            layoutInfo.pages
                .flatMap { it.rows }
                .flatMap { it.components }
                .filterIsInstance<InputComponentInfo>()
        } else {
            emptyList()
        }
    }

    /**
     * Sets the text input with [key] (e.g. from a scanned barcode) as if it had been typed.
     */
    fun updateInputText(key: String, value: String) {
        // Searches the children of composite inputs as well, and takes the first text input with a
        // matching key; with no match nothing changes.
        val target = getInputItems()
            .flatMap { if (it is CompositeInputComponentInfo) it.inputComponents else listOf(it) }
            .filterIsInstance<InputTextComponentInfo>()
            .firstOrNull { it.key == key } ?: return
        val oldValue = target.value
        target.value = value
        // Passes the old value so validation runs just as it does for typed input.
        onComponentValueChanged(target, oldValue)
    }

    /**
     * Opens the page that holds componentInfo from the List or Confirm screen; calling it while an
     * input page is shown throws.
     */
    fun moveToInput(componentInfo: InputComponentInfo) {
        if (screen.value is Screen.Input) throw UnsupportedOperationException()
        val layoutInfo = mutableLayoutInfo.value ?: return
        // The new Input screen records the screen it came from, so the next button logic knows
        // where the flow started.
        val index = indexOfComponent(componentInfo) ?: return
        focusComponent = componentInfo
        mutableScreen.value = Screen.Input(
            layoutInfo.appearance.input,
            index,
            screen.value
        )
        updateNextButtonEnabled()

        // The analytics event tells editing an existing value apart from entering a new one.
        if (componentInfo.hasValue()) {
            AnalyticsManager.sendEventForForm2EditInput(
                getApplication(),
                layoutInfo.listPageEventTrackingSettings.category,
                layoutInfo.listPageEventTrackingSettings.label
            )
        } else {
            AnalyticsManager.sendEventForForm2NewInput(
                getApplication(),
                layoutInfo.listPageEventTrackingSettings.category,
                layoutInfo.listPageEventTrackingSettings.label
            )
        }

    }

    /**
     * Jumps to an input page by index; the same page is a no-op.
     */
    fun moveToInput(index: Int) {
        val currentScreen = screen.value
        if (currentScreen is Screen.Input && currentScreen.index == index) return
        val layoutInfo = mutableLayoutInfo.value ?: return
        // Read before the screen is replaced, so analytics can compare the old and new page.
        val currentIndex = (screen.value as? Screen.Input)?.index
        // Keeps the original origin when moving between input pages, so jumping from page 0 to 2
        // does not turn an input page into the origin.
        mutableScreen.value = Screen.Input(
            layoutInfo.appearance.input,
            index,
            screen.value.let { if (it is Screen.Input) it.from else it }
        )
        updateNextButtonEnabled()

        // The event uses the page being left: going from index 1 to 3 sends next-tapped with page
        // 1's settings, going from 3 to 1 sends prev-tapped with page 3's settings. Nothing is
        // sent when the previous screen was not an input page.
        if (currentIndex != null) {
            if (currentIndex < index) {
                val page = layoutInfo.pages[currentIndex]
                AnalyticsManager.sendEventForForm2NextButtonTapped(
                    getApplication(),
                    page.eventTrackingSettings.category,
                    page.eventTrackingSettings.label
                )
            } else {
                val page = layoutInfo.pages[currentIndex]
                AnalyticsManager.sendEventForForm2PrevButtonTapped(
                    getApplication(),
                    page.eventTrackingSettings.category,
                    page.eventTrackingSettings.label
                )
            }
        }
    }

    /**
     * Fills the address fields from the zip code and returns a copy of info, or null when the
     * component is not on the shown input page, the zip is not 8 characters, the lookup fails or
     * the screen changes first.
     */
    suspend fun autoFillAddress(info: InputAddressComponentInfo): InputAddressComponentInfo? {
        // 画面外だったりしたら無視
        val pageIndex = (screen.value as? Screen.Input)?.index ?: return null
        if (indexOfComponent(info) != pageIndex) return null
        // 入力欄が8文字じゃないなら無視
        if (info.zipCodeFieldInfo.value.length != 8) return null
        return try {
            val getAddressFlow = flow {
                // Prefecture goes into selectionIds, and an empty one clears the selection; the
                // optional address lines are only filled when the component has them, because
                // ?.copy keeps null fields null.
                val addressResponseJSON = form2Repository.getAddress(info.zipCodeFieldInfo.value)
                emit(
                    info.copy(
                        prefectureFieldInfo = info.prefectureFieldInfo.copy(
                            selectionIds = if (addressResponseJSON.prefecture.isEmpty()) {
                                emptyList()
                            } else {
                                listOf(addressResponseJSON.prefecture)
                            }
                        ),
                        cityFieldInfo = info.cityFieldInfo.copy(
                            value = addressResponseJSON.city
                        ),
                        address1FieldInfo = info.address1FieldInfo?.copy(
                            value = addressResponseJSON.address1
                        ),
                        address2FieldInfo = info.address2FieldInfo?.copy(
                            value = addressResponseJSON.address2
                        ),
                        address3FieldInfo = info.address3FieldInfo?.copy(
                            value = addressResponseJSON.address3
                        )
                    )
                )
            }
            // 住所の取得中に画面が切り替わったら null を返す
            merge(
                getAddressFlow,
                screen.asFlow().drop(1).map { null }
            ).first()
        } catch (e: Exception) {
            // A failed lookup is recorded with NewRelic and the caller gets null, the same as when
            // nothing is found.
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-178"))
            null
        }
    }

    /**
     * Returns the shared error set LiveData for the component's key, creating it empty the first
     * time.
     */
    fun errorsFor(info: InputComponentInfo) =
        errorsByKey.getOrPut(info.key) {
            MutableLiveData(setOf())
        }

    /**
     * Same as errorsFor but for warnings.
     */
    fun warningsFor(info: InputComponentInfo) =
        warningsByKey.getOrPut(info.key) {
            MutableLiveData(setOf())
        }

    /**
     * Merges errors and warnings into one message list; a composite input collects its children's
     * sets (errors then warnings per child) and not its own.
     */
    fun errorMessageForComponent(componentInfo: InputComponentInfo): LiveData<List<String>> {
        val sets =
            if (componentInfo is CompositeInputComponentInfo) {
                componentInfo.inputComponents.flatMap { listOf(errorsFor(it), warningsFor(it)) }
            } else {
                listOf(errorsFor(componentInfo), warningsFor(componentInfo))
            }
        return MediatorLiveData<List<String>>().apply {
            fun merge() {
                value = sets.flatMap { it.value ?: setOf() }
            }
            // Posts the current messages at once, and addSource then recomputes the whole list
            // whenever any one set changes.
            postValue(sets.flatMap { it.value ?: setOf() })
            sets.forEach { s -> addSource(s) { merge() } }
        }
    }

    /**
     * Builds a new mediator on every read, so a caller should keep the result; it throws if the
     * layout is not loaded yet.
     */
    val registerButtonEnabled: LiveData<Boolean>
        get() {
            val layoutInfo = mutableLayoutInfo.value ?: throw IllegalStateException()
            val items = layoutInfo.pages
                .flatMap { it.rows }
                .flatMap { it.components }
                .filterIsInstance<InputComponentInfo>()
            // Error checks look at composite inputs and their children, while the required check
            // uses top-level items only.
            val fields = items.flatMap {
                if (it is CompositeInputComponentInfo) listOf<InputComponentInfo>(it) + it.inputComponents else listOf(it)
            }
            return MediatorLiveData<Boolean>().apply {
                // Enabled only when each required item has a value and no field has any error or
                // warning.
                fun computeRequiredValuesReady() = items.all { !it.required || it.hasValue() }
                fun computeNoError() = fields.all { (errorsFor(it).value ?: setOf()).isEmpty() }
                fun computeNoWarning() = fields.all { (warningsFor(it).value ?: setOf()).isEmpty() }

                fun computeRegisterButtonEnabled() =
                    computeRequiredValuesReady() && computeNoError() && computeNoWarning()

                fun updateLiveData() {
                    value = computeRegisterButtonEnabled()
                }

                // Only error and warning sets are sources; updateComponentErrors writes both on
                // every value change, so a filled required field is picked up through them too.
                val observer = Observer<Set<String>> { updateLiveData() }
                fields.forEach { item ->
                    addSource(warningsFor(item), observer)
                    addSource(errorsFor(item), observer)
                }
            }
        }

    /**
     * Asks for confirmation when an activity is available, and discarding goes through
     * skipFormInput; with no activity the form exits straight away.
     */
    fun close() {
        // 確認ダイアログを表示
        val activity = getApplication<BaseApplication>().currentActivity()
        if (activity != null) {
            AlertDialog.Builder(activity).apply {
                setMessage(R.string.form2_message_for_exit_confirmation)
                setPositiveButton(R.string.discard) { _, _ ->
                    skipFormInput()
                }
                setNegativeButton(android.R.string.cancel, null)
            }.create().show()
        } else {
            mutableScreen.value = Screen.Exit("")
        }

        // The close event is sent whatever the dialog outcome, with the input page's tracking
        // settings or the list settings on List and Confirm.
        val layoutInfo = mutableLayoutInfo.value ?: return
        when (val screen = screen.value) {
            is Screen.Input -> {
                val page = layoutInfo.pages[screen.index]
                AnalyticsManager.sendEventForForm2Close(
                    getApplication(),
                    page.eventTrackingSettings.category,
                    page.eventTrackingSettings.label
                )
            }
            is Screen.List, is Screen.Confirm -> {
                AnalyticsManager.sendEventForForm2Close(
                    getApplication(),
                    layoutInfo.listPageEventTrackingSettings.category,
                    layoutInfo.listPageEventTrackingSettings.label
                )
            }
            else -> {}
        }
    }

    /**
     * Marks the pending view action as handled so it is not delivered again.
     */
    fun consumeViewAction () {
        mutableViewAction.value = null
    }

    /**
     * StateFlow drops a value equal to the current one, so a second identical scan request only
     * reaches the view after consumeViewAction.
     */
    fun scanBarCode(
        target: InputTextComponentInfo,
        availableBarcodeTypes: Int,
    ) {
        mutableViewAction.value =
            ViewAction.ScanBarcode(
                target,
                availableBarcodeTypes
            )
    }

    /**
     * Leaves the input page the same way back does, but sends no analytics event.
     */
    fun dismissInput() {
        if (screen.value !is Screen.Input) return
        moveToPrevScreen(false)
    }

    fun hideBottomSheet() {
        mutableBottomSheet.value = null
    }

    /**
     * Does nothing when no sheet is shown or the sheet has no channel; send can suspend, so it
     * runs in a coroutine.
     */
    fun collapseBottomSheet () {
        viewModelScope.launch {
            mutableBottomSheet.value?.actionChannel?.send(BottomSheet.Action.Collapse())
        }
    }

    /**
     * Only allowed on an input page; the sheet is cleared by the next screen change anyway.
     */
    fun showBottomSheet(
        groupLabels: List<String>,
        adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>,
        multipleSelection: Boolean,
        appearance: BottomSheetAppearance,
        itemAnimator: RecyclerView.ItemAnimator? = null,
        actionChannel: Channel<BottomSheet.Action>? = null,
    ) {
        if (screen.value !is Screen.Input) throw UnsupportedOperationException()
        mutableBottomSheet.value = BottomSheet(
            groupLabels,
            adapters,
            multipleSelection,
            appearance,
            itemAnimator,
            actionChannel
        )
    }

    /**
     * Only allowed on an input page, where the keyboard is in use.
     */
    fun showKeyboardAccessoryView(view: View) {
        if (screen.value !is Screen.Input) throw UnsupportedOperationException()
        mutableKeyboardAccessoryView.value = view
    }

    /**
     * Clears only when the given view is the one shown, so a late hide from an old view does not
     * remove a newer one.
     */
    fun hideKeyboardAccessoryView(view: View) {
        if (mutableKeyboardAccessoryView.value == view) {
            mutableKeyboardAccessoryView.value = null
        }
    }

    /**
     * Moves to the next input page or, after the last page, to Confirm; the origin screen is kept.
     */
    fun moveToNextInput() {
        val input = screen.value as? Screen.Input ?: return
        val layoutInfo = mutableLayoutInfo.value ?: return
        val index = input.index
        // Uses the pages LiveData size; when pages has no value the count is 0, so the step goes
        // to Confirm.
        val pagesCount = pages.value?.size ?: 0

        viewModelScope.launch {
            val page = layoutInfo.pages[index]

            // With 3 pages, index 1 goes to page 2, and index 2 gives 3 >= 3 and opens Confirm.
            if (index + 1 >= pagesCount) {
                mutableScreen.value = Screen.Confirm(layoutInfo.appearance.list)
            } else {
                mutableScreen.value =
                    Screen.Input(
                        layoutInfo.appearance.input,
                        index + 1,
                        input.from
                    )
            }
            // Tracks the page being left, not the one opened.
            AnalyticsManager.sendEventForForm2NextButtonTapped(
                getApplication(),
                page.eventTrackingSettings.category,
                page.eventTrackingSettings.label
            )
            updateNextButtonEnabled()
        }
    }

    /**
     * Moves back one input page; on the first page nothing happens.
     */
    fun moveToPrevInput() {
        val input = screen.value as? Screen.Input ?: return
        val layoutInfo = mutableLayoutInfo.value ?: return
        val index = input.index

        if (index > 0) {
            mutableScreen.value = Screen.Input(
                layoutInfo.appearance.input,
                index - 1,
                input.from
            )
            updateNextButtonEnabled()

            // The event carries the page being left, at index, not index - 1.
            val page = layoutInfo.pages[index]
            AnalyticsManager.sendEventForForm2PrevButtonTapped(
                getApplication(),
                page.eventTrackingSettings.category,
                page.eventTrackingSettings.label
            )
        }
    }

    /**
     * Back navigation: from an input page to List, or to Confirm when there is no list; from
     * Confirm to the last input page with no origin; any other screen throws.
     */
    fun moveToPrevScreen(withTracking: Boolean) {
        val screen = screen.value
        if (screen is Screen.Input) {
            val layoutInfo = mutableLayoutInfo.value
            if (layoutInfo != null) {
                if (layoutInfo.appearance.showList) {
                    mutableScreen.value = Screen.List(layoutInfo.appearance.list)
                } else {
                    // 簡潔モードの場合Listを表示しない
                    mutableScreen.value = Screen.Confirm(layoutInfo.appearance.list)
                }
                if (withTracking) {
                    val page = layoutInfo.pages[screen.index]
                    AnalyticsManager.sendEventForForm2PrevButtonTapped(
                        getApplication(),
                        page.eventTrackingSettings.category,
                        page.eventTrackingSettings.label
                    )
                }
            }
        } else if (screen is Screen.Confirm) {
            val layoutInfo = mutableLayoutInfo.value
            if (layoutInfo != null) {
                mutableScreen.value = Screen.Input(
                    layoutInfo.appearance.input,
                    layoutInfo.pages.size - 1,
                    null
                )
                if (withTracking) {
                    AnalyticsManager.sendEventForForm2PrevButtonTapped(
                        getApplication(),
                        layoutInfo.listPageEventTrackingSettings.category,
                        layoutInfo.listPageEventTrackingSettings.label
                    )
                }
            }
        } else {
            throw UnsupportedOperationException()
        }
        updateNextButtonEnabled()

    }

    /**
     * Only applies on input pages; on other screens the last value stays.
     */
    internal fun updateNextButtonEnabled() {
        val input = screen.value as? Screen.Input ?: return
        val layoutInfo = mutableLayoutInfo.value ?: return
        mutableNextButtonEnabled.value = when {
            // Paging forward is off when the input was opened from Confirm, and on the last page
            // when it came from List; otherwise it needs every required input on the current page
            // to have a value.
            input.from is Screen.Confirm -> false
            input.from is Screen.List && input.index >= layoutInfo.pages.size - 1 -> false
            else ->
                layoutInfo.pages[input.index].rows
                    .flatMap { it.components }
                    .filterIsInstance<InputComponentInfo>()
                    .filter { it.required }
                    .none { !it.hasValue() }
        }
    }

    /**
     * Checks required values, turns every input into key and value lists, sends them in a
     * coroutine and reports the result through state and screen.
     */
    fun sendInputValues() {
        val layoutInfo = mutableLayoutInfo.value ?: throw IllegalStateException()
        val items = layoutInfo.pages
            .flatMap { it.rows }
            .flatMap { it.components }
            .filterIsInstance<InputComponentInfo>()
        // 必須項目が未入力なら送信しない
        if (!items.all { !it.required || it.hasValue() }) {
            val errorMessage = getApplication<Application>().resources
                .getString(R.string.form2_validation_error_message_required)
            mutableState.postValue(State.InputValueSendError(errorMessage))
            return
        }
        // With no form id it returns quietly, without changing state.
        val id = formId.takeIf { it.isNotEmpty() } ?: return
        // Set at once, not posted, so the sending state is visible before the request starts.
        mutableState.value = State.InputValueSending
        // Composite inputs send their children, one InputValue per child key.
        val inputValues = getInputItems()
            .flatMap { item -> if (item is CompositeInputComponentInfo) item.inputComponents else listOf(item) }
            .flatMap { component ->
                when (component) {
                    is InputTextComponentInfo -> {
                        listOf(Form2Repository.InputValue(component.key, listOf(component.value)))
                    }
                    is InputDateComponentInfo.Field -> {
                        // Year, month and day are zero-padded and non-numeric parts become 0: year
                        // "7", month "3", day "9" give "0007-03-09". An empty date sends an empty
                        // string.
                        val date = if (component.hasValue()) {
                            String.format(
                                "%04d-%02d-%02d",
                                component.year.toIntOrNull() ?: 0,
                                component.month.toIntOrNull() ?: 0,
                                component.day.toIntOrNull() ?: 0
                            )
                        } else {
                            ""
                        }
                        listOf(Form2Repository.InputValue(component.key, listOf(date)))
                    }
                    is SelectComponentInfo -> {
                        listOf(Form2Repository.InputValue(component.key, component.selectionIds))
                    }
                    else -> throw InvalidParameterException()
                }
            }
        // The request runs in the view model scope, while the register event below is sent
        // straight away, before the result arrives.
        viewModelScope.launch {
            try {
                when (val result = form2Repository.sendInputValues(id, inputValues)) {
                    is Form2Repository.SendInputValuesResult.Success -> {
                        // What the server hands back is kept: the web forms' auto-complete
                        // values, its cookies and the member id.
                        webFormAutoCompleteRepository.saveSettings(result.webFormAutoCompleteSetting.items)
                        result.cookies.forEach { cookieManager.setCookie(it.name, it.value) }
                        if (result.memberId.isNotEmpty()) {
                            defaultManager.externalMemberId = result.memberId
                        }
                        mutableState.postValue(State.InputValueSent)
                        // The form closes and the server's follow-up screen opens.
                        mutableScreen.postValue(Screen.Exit(result.nextScreenUrl))
                    }
                    is Form2Repository.SendInputValuesResult.ServerError -> {
                        // Each rejected value shows its message at its input.
                        val components = getInputItems()
                            .flatMap { if (it is CompositeInputComponentInfo) it.inputComponents else listOf(it) }
                        // Server errors are matched to components by key; errors for keys not on
                        // the form are dropped, and matched ones replace that component's error
                        // set.
                        result.errorInfo.components.forEach { error ->
                            components.firstOrNull { it.key == error.componentHash }?.let {
                                errorsFor(it).postValue(setOf(error.errorText))
                            }
                        }
                        mutableState.postValue(State.InputValueSendError(result.errorInfo.summaryText))
                    }
                }
            } catch (e: Exception) {
                // Any thrown exception becomes a send error; with no message the text is empty.
                mutableState.postValue(State.InputValueSendError(e.message ?: ""))
            }
        }

        // Tracks the tap with the current page's settings, or the list settings on List and
        // Confirm.
        val currentLayoutInfo = mutableLayoutInfo.value ?: return
        when (val screen = screen.value) {
            is Screen.Input -> {
                val page = currentLayoutInfo.pages[screen.index]
                AnalyticsManager.sendEventForForm2RegisterButtonTapped(
                    getApplication(),
                    page.eventTrackingSettings.category,
                    page.eventTrackingSettings.label
                )
            }
            is Screen.List, is Screen.Confirm -> {
                AnalyticsManager.sendEventForForm2RegisterButtonTapped(
                    getApplication(),
                    currentLayoutInfo.listPageEventTrackingSettings.category,
                    currentLayoutInfo.listPageEventTrackingSettings.label
                )
            }
            else -> {}
        }
    }

    /**
     * Leaves the form with no follow-up screen and records the skip when a layout is loaded.
     */
    fun skipFormInput() {
        mutableScreen.value = Screen.Exit("")
        mutableLayoutInfo.value?.let { layoutInfo ->
            AnalyticsManager.sendEventForForm2SkipRegisterButtonTapped(
                getApplication(),
                layoutInfo.listPageEventTrackingSettings.category,
                layoutInfo.listPageEventTrackingSettings.label
            )
        }
    }

    /**
     * Returns copies of the pages in which each shop select input gains one more group of nearby
     * shops; other components and the loaded layout are left as they are.
     */
    private fun createModifiedPages(): List<FormLayoutInfo.Page>? {
        val layoutInfo = mutableLayoutInfo.value ?: return null
        return layoutInfo.pages
            ?.map { page ->
                page.copy(
                    rows = page.rows.map { row ->
                        row.copy(
                            components = row.components.map { component ->
                                when (component) {
                                    is InputShopSelectComponentInfo -> {
                                        val nearLocationGroupLabel =
                                            getApplication<Application>().getString(R.string.form2_shop_select_near_location_group_label)
                                        // When the resource turns location use off, the shop
                                        // select is returned unchanged and gets no extra group.
                                        val useLocationPermission = getApplication<Application>().resources.getBoolean(R.bool.use_location_permission)
                                        if (useLocationPermission) {
                                            val location = currentLocation.value
                                            // 現在地から近い順に最大30件
                                            val nearItems = if (location != null) {
                                                // Shops without coordinates sort after all located
                                                // ones, and at most 30 are kept. With no location
                                                // the group is still added, but empty.
                                                component.itemGroups
                                                    .flatMap { it.items }
                                                    .map { item ->
                                                        val itemLocation: LatLng? = component.locationMap[item.id]
                                                        var distanceMeters: Float? = null
                                                        if (itemLocation != null) {
                                                            // distanceBetween writes meters into the first array
                                                            // slot.
                                                            distanceMeters = FloatArray(1).apply {
                                                                Location.distanceBetween(
                                                                    location.latitude,
                                                                    location.longitude,
                                                                    itemLocation.latitude,
                                                                    itemLocation.longitude,
                                                                    this
                                                                )
                                                            }[0]
                                                        }
                                                        item to distanceMeters
                                                    }
                                                    .sortedBy { it.second ?: Float.MAX_VALUE }
                                                    .take(30)
                                                    .map { (item, distanceMeters) ->
                                                        val distanceString: String = if (distanceMeters != null) {
                                                            // Meters become kilometers with one decimal: 1534 m
                                                            // gives " (1.5 km)", added to the item description.
                                                            String.format(" (%.1f km)", distanceMeters / 1000)
                                                        } else {
                                                            ""
                                                        }
                                                        item.copy(description = item.description + distanceString)
                                                    }
                                            } else {
                                                emptyList()
                                            }
                                            component.copy(
                                                itemGroups = component.itemGroups + listOf(
                                                    SelectComponentInfo.ItemGroup(
                                                        nearLocationGroupLabel,
                                                        nearItems,
                                                        true
                                                    )
                                                )
                                            )
                                        }
                                        else {
                                            component
                                        }
                                    }
                                    else -> component
                                }
                            }
                        )
                    }
                )
            }
    }

    /**
     * Runs updater on the component's error and warning sets, then writes both back.
     */
    private fun updateComponentErrors(
        item: InputComponentInfo,
        updater: (InputComponentInfo, MutableSet<String>, MutableSet<String>) -> Unit
    ) {
        val errorSet = errorsFor(item)
        val warningSet = warningsFor(item)

        // Works on copies so each LiveData is set to a new set object, and its observers are
        // notified on every update.
        val s1 = errorSet.value?.toMutableSet() ?: mutableSetOf()
        val s2 = warningSet.value?.toMutableSet() ?: mutableSetOf()
        // updater may add or remove entries in either copy.
        updater(item, s1, s2)
        errorSet.value = s1
        warningSet.value = s2
    }

    /**
     * バリデーション関数
     */
    fun onComponentValueChanged(componentInfo: InputComponentInfo, oldValue: Any) {
        // updateNextButtonEnabledを呼び出す必要があるかチェック
        if (componentInfo.required) {
            updateNextButtonEnabled()
        }
        // The validation action is the updater, and the old value goes with it.
        updateComponentErrors(componentInfo, ValidateOnInputChangedAction(componentInfo, this, oldValue))
    }

    /**
     * バリデーション関数
     */
    fun onComponentLostFocus(componentInfo: InputComponentInfo) {
        // Clears the focus marker only when it still points at this component.
        if (focusComponent == componentInfo) {
            focusComponent = null
        }
        // Runs the focus-loss validation through the same error and warning update.
        updateComponentErrors(componentInfo, ValidateOnFocusLostAction(componentInfo, this))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Sends the screen event again each time the screen resumes, once a layout is loaded.
        mutableLayoutInfo.value?.let {
            trackScreen(it.trackingScreenName)
        }
    }

    /**
     * Uses the last known location when there is one; otherwise it checks location settings
     * through the given callback and, if ready, takes the first fix from the update flow.
     */
    fun updateCurrentLocation(checkLocationSettings: suspend (ResolvableApiException) -> Boolean) {
        viewModelScope.launch {
            val lastLocation = locationRepository.getLastLocation()
            if (lastLocation != null) {
                currentLocation.postValue(lastLocation)
            } else {
                val ready = locationRepository.checkLocationSettings(checkLocationSettings)
                // When settings are not ready, no location is posted and the nearby group stays
                // empty.
                if (ready) {
                    val locationFlow = locationRepository.requestLocationUpdates()
                    currentLocation.postValue(locationFlow.first())
                }
            }
        }
    }

    /**
     * Screen events always carry the current form id.
     */
    private fun trackScreen(screenName: String) {
        AnalyticsManager.sendScreenTrackingForForm2(
            getApplication(),
            screenName,
            formId
        )
    }

    // 指定コンポーネントを含むページの番号 (見つからなければ -1)
    private fun indexOfComponent(info: ComponentInfo): Int? {
        // Also matches children of composite inputs, compared with equals; returns null only while
        // no layout is loaded.
        val layoutInfo = mutableLayoutInfo.value ?: return null
        layoutInfo.pages.forEachIndexed { index, page ->
            val components = page.rows.flatMap { row ->
                row.components.flatMap { component ->
                    ((component as? CompositeInputComponentInfo)?.inputComponents ?: emptyList()) + listOf(component)
                }
            }
            if (components.contains(info)) return index
        }
        return -1
    }

    /**
     * Only sets the state; the retry loop in the formId setter waits for this value and then loads
     * again.
     */
    fun retryLoadingLayout() {
        mutableState.value = State.LayoutLoading
    }
}
