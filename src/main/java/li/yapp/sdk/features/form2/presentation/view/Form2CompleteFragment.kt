/*
 * Shows the complete page after the form is sent. newInstance puts the page and the screen
 * appearance into the arguments. onViewCreated reads them back, turns each text and image
 * component of the page's rows into a Groupie item in one vertical list, and styles the close
 * button. Pressing the button asks the parent Form2Fragment's view model to skip form input.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.ImageComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.TextComponentItem

/**
 * The screen after the form was sent: the complete page's texts and images and a button that
 * closes the form.
 */
class Form2CompleteFragment : Fragment(R.layout.fragment_form2_complete) {

    companion object {
        private const val ARGS_PAGE = "page"
        private const val ARGS_APPEARANCE = "appearance"

        fun newInstance(page: FormLayoutInfo.Page, appearance: CompleteScreenAppearance) =
            Form2CompleteFragment().apply {
                // Both values go in as Parcelables, and their CREATORs restore them through java
                // serialization.
                arguments = bundleOf(ARGS_PAGE to page, ARGS_APPEARANCE to appearance)
            }
    }

    /**
     * Uses the typed getParcelable on API 33 and newer, and the deprecated untyped call with a
     * safe cast on older versions. A missing bundle, a missing key or a wrong type gives null.
     */
    private inline fun <reified T : Parcelable> argument(key: String): T? {
        val args = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>(key) as? T
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val page = argument<FormLayoutInfo.Page>(ARGS_PAGE)
        val appearance = argument<CompleteScreenAppearance>(ARGS_APPEARANCE)
        val adapter = GroupAdapter<GroupieViewHolder>()
        // Components other than text and image are dropped, and a missing page leaves the list
        // empty.
        page?.rows?.flatMap { it.components }?.forEach { component ->
            when (component) {
                is TextComponentInfo -> adapter.add(TextComponentItem(component))
                is ImageComponentInfo -> adapter.add(ImageComponentItem(component))
                else -> {}
            }
        }
        // The ?. calls turn a missing view into a no-op instead of a crash.
        view.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        view.findViewById<Button>(R.id.btn_close)?.apply {
            // Without an appearance the button keeps the look and label from its layout but still
            // closes the form.
            if (appearance != null) {
                // The screen background is set inside the button block, so it is applied only when
                // the close button is found.
                view.setBackgroundColor(appearance.backgroundColor)
                text = appearance.closeButtonString
                setBackgroundColor(appearance.buttonColor)
                setTextColor(appearance.buttonTextColor)
            }
            // The click only takes effect when the parent fragment is a Form2Fragment, and
            // otherwise it does nothing.
            setOnClickListener { (parentFragment as? Form2Fragment)?.viewModel?.skipFormInput() }
        }
    }
}
