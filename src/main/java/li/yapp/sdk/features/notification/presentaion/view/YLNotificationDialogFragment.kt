/*
 * Shows one notification item in a borderless dialog that closes on an outside touch or the close
 * button and can redirect to the item's link. The companion's show stores the item as JSON in the
 * fragment arguments, removes any dialog already under the same tag, adds the new one and sends an
 * open analytics event. The fragment parses that JSON lazily to build its view model, binds the
 * layout to it and reacts to its state by cancelling or redirecting. onCancel sends a close event
 * for push items, and every resume marks the item read through the injected use case.
 */
package li.yapp.sdk.features.notification.presentaion.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.security.InvalidParameterException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.executeWithWindowSize
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.composable.PopupCloseButton
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.databinding.DialogNotificationBinding
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
import li.yapp.sdk.features.notification.presentaion.SystemNotificationManager
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationDialogViewModel
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
class YLNotificationDialogFragment : Hilt_YLNotificationDialogFragment() {
    @Inject
    lateinit var readNotificationUseCase: ReadNotificationUseCase

    @Inject
    lateinit var notificationManager: SystemNotificationManager

    companion object {
        /**
         * YLNotificationDialogFragmentをインスタンス化します
         *
         */
        fun show(activity: YLMainActivity, notificationItem: NotificationItem) {
            // The item travels as a JSON string under "entry" because fragment arguments are
            // restored when the fragment is recreated; itemLazy parses it back.
            val fragment = YLNotificationDialogFragment()
            val bundle = Bundle()
            val gson = YLGsonUtil.gson()
            bundle.putString("entry", gson.toJson(notificationItem))
            fragment.arguments = bundle

            val fm = activity.supportFragmentManager
            // A dialog already shown under this tag is removed first, so the new one does not
            // stack on top of it.
            val f = fm.findFragmentByTag("NotificationDialogFragment")
            f?.let {
                fm.beginTransaction().remove(it).commit()
            }

            // DialogFragment.show commits normally and would throw once state is saved, so in that
            // case the fragment is added with commitAllowingStateLoss.
            if (fm.isStateSaved) {
                fm.beginTransaction()
                    .add(fragment, null)
                    .commitAllowingStateLoss()
            } else {
                fragment.show(
                    fm,
                    "NotificationDialogFragment"
                )
            }
            // The open event is sent whichever branch above ran: geofence items use the current
            // time, push items use publishedDate or now, and other types send nothing.
            when (notificationItem.type) {
                NotificationItem.Type.GEO_FENCE -> {
                    AnalyticsManager.sendEventGeoPushOpen(
                        activity, notificationItem.body,
                        Date(), notificationItem.id
                    )
                }
                NotificationItem.Type.PUSH -> {
                    AnalyticsManager.sendEventPushOpen(
                        activity, notificationItem.body,
                        notificationItem.publishedDate ?: Date(), notificationItem.id
                    )
                }
                else -> {
                    // NOP
                }
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private val itemLazy = lazy {
        val entry = arguments?.getString("entry")
        val item = entry?.let {
            YLGsonUtil.gson().fromJson(it, NotificationItem::class.java)
        }
        item ?: throw InvalidParameterException()
    }

    /**
     * viewModels keeps the view model across configuration changes, so the factory and its parsed
     * item are used only on first creation.
     */
    val viewModel: YLNotificationDialogViewModel by viewModels {
        YLNotificationDialogViewModel.Factory(itemLazy.value)
    }

    private lateinit var binding: DialogNotificationBinding

    /**
     * Runs for an outside touch, back press or the dialog.cancel() issued for the Cancel state,
     * but not for dismiss() after a redirect.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        when(viewModel.notificationItem.type){
            NotificationItem.Type.PUSH -> {
                val item = viewModel.notificationItem
                activity?.let { activity ->
                    AnalyticsManager.sendEventPushClose(
                        activity, item.body,
                        item.publishedDate ?: Date(), item.id
                    )
                }
            }
            else -> {
                // NOP
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached activity, the default dialog is returned instead.
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        return Dialog(activity).apply {
            this.setCanceledOnTouchOutside(true)

            /**　Dialogの設定*/
            window?.apply{
                // requestFeature must run before any content is set, which holds because this
                // dialog has no content yet.
                requestFeature(Window.FEATURE_NO_TITLE)      // タイトルなしのダイアログ　
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                )
                // The transparent background leaves only the layout's own drawing visible, with no
                // default dialog frame.
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }
            // cancel is called on the injected SystemNotificationManager each time the dialog is
            // created.
            notificationManager.cancel()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Inside executeWithWindowSize, the dialog window is stretched to the full width of its
        // parent.
        activity?.executeWithWindowSize {
            dialog?.window?.apply {
                attributes = attributes?.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_notification, null, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val context = context
        // An image is loaded only for a non-empty URL while a context is attached.
        if (0 < viewModel.notificationItem.imageUrl.length && context != null) {
            val bounds = YLImageUtil.parseImageUrlToSize(
                context, viewModel.notificationItem.imageUrl
            )
            // When size bounds come from the URL, a blank placeholder of that size is set first so
            // the view has its final size before loading; bounds of 600 by 400 give an ALPHA_8
            // bitmap of 240,000 bytes, one per pixel.
            if (null != bounds) {
                val bmp = Bitmap.createBitmap(
                    bounds.width,
                    bounds.height,
                    Bitmap.Config.ALPHA_8
                )
                binding.imageView.setImageBitmap(bmp)
            }
            // Glide is called even when bounds is null.
            YLGlideSupport.with(requireContext())
                .fitCenter(
                    viewModel.notificationItem.imageUrl,
                    binding.imageView,
                    bounds,
                    true
                )
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                YLNotificationDialogViewModel.State.Cancel -> {
                    // cancel rather than dismiss, so onCancel still sends the push close event.
                    dialog?.cancel()
                }
                YLNotificationDialogViewModel.State.Redirect -> {
                    context?.let {
                        // The detail event and redirect happen only for a loadable link, but the
                        // dialog is dismissed either way while a context exists.
                        if (viewModel.notificationItem.link.canLoadUrl()) {
                            activity?.also { activity ->
                                val item = viewModel.notificationItem
                                AnalyticsManager.sendEventPushDetail(activity, item.body,
                                    item.publishedDate?: Date(), item.id)
                            }
                            YLRedirectConfig.from(it)
                                .fakeEntry(viewModel.notificationItem.link)
                                .redirect()
                        }
                        // dismiss does not trigger onCancel, so no close event follows a redirect.
                        dismiss()
                    }
                }
                else -> {
                    // NOP
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The launch is tied to the view lifecycle and repeats on every resume, so the item may be
        // marked read more than once.
        viewLifecycleOwner.lifecycleScope.launch {
            readNotificationUseCase.setReadItem(itemLazy.value)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same dimension becomes both side margins; toInt truncates, so 24.5 pixels becomes
        // 24.
        activity?.executeWithWindowSize {
            val parent = resources.getDimension(
                R.dimen.normal_dialog_body_horizontal_margin
            )

            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.leftMargin = parent.toInt()
                this.rightMargin = parent.toInt()
            }
        }
        // The close button is drawn in Compose, and its clicks go to CloseButtonAction built with
        // this fragment.
        binding.composeView.setContent {
            PopupCloseButton(
                Modifier.clickable(onClick = CloseButtonAction(this@YLNotificationDialogFragment))
            )
        }
    }
}
