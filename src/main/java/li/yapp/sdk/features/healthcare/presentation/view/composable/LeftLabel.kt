/*
 * Shows a label in a fixed 48dp-high slot with 4dp end padding, using a classic AppCompatTextView
 * inflated from a layout resource inside AndroidView.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import li.yapp.sdk.R

@Composable
fun LeftLabel(modifier: Modifier, label: String) {

    // The factory creates the view once; update writes the label on each recomposition where the
    // label changes.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.view_auto_text_size, null, false) as AppCompatTextView
        },
        modifier = modifier
            .height(48.dp)
            .padding(end = 4.dp),
        update = { textView ->
            textView.text = label
        }
    )
}

@Preview
@Composable
private fun LeftLabelPreview() {
    LeftLabel(Modifier, "100000")
}
