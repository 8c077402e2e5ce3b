/*
 * Loads an image from a URI with Coil and shows it inside a frame set by an Image appearance: its
 * aspect ratio, trim type, corner radius, vertical alignment and what to show on error. AtomImage
 * builds the frame modifier and a fallback ratio, then either shows the error content at once for
 * an empty URI or builds an ImageRequest and hands it to SubcomposeAsyncImage. Each painter state
 * picks its own content. Error and empty-URI cases both go through showErrorContent, which picks
 * between nothing, the caller's content, AtomNoImage or a transparent spacer.
 */
@file:JvmName("AtomImageKt")

package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import coil.memory.MemoryCache
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.view.util.ResizeForInscribedTransformation

/**
 * 画像を表示
 */
@Composable
fun AtomImage(
    modifier: Modifier,
    uri: Uri,
    appearance: Image,
    padding: RectDp = RectDp.EMPTY,
    content: @Composable (BoxScope.() -> Unit)? = null
) {
    // 引数のmodifierにパディングを追加(角丸の指定があれば適用)
    val imageModifier = modifier
        .padding(padding)
        .let {
            // Only Circumscribed (Crop) clips the frame; Inscribed (Fit) rounds the decoded bitmap
            // through RoundedCornersTransformation below, since the fitted image can be smaller
            // than the frame.
            if (appearance.trimType == Image.TrimType.Circumscribed) {
                it.clip(RoundedCornerShape(appearance.cornerRadius.composeDp))
            } else {
                it
            }
        }

    // This ratio only sizes the error, placeholder and preview boxes; the loaded image itself is
    // sized from appearance.aspectRatio, so AUTO keeps following the image.
    val imageRatio =
        if (appearance.aspectRatio == Ratio.AUTO) {
            // 縦横比が自動の時SubcomposeAsyncImageが変にサイズを取るとうまく表示されないため、適当なRatioを生成しておく
            // UIには直接反映されない想定
            Ratio(1f, 1f)
        } else {
            appearance.aspectRatio
        }

    // 画像設定なし
    if (uri == Uri.EMPTY) {
        // With no URI nothing is requested; the error content is shown in the padded frame and the
        // function returns before any request state is created.
        Box(
            modifier = imageModifier
        ) {
            showErrorContent(
                boxScope = this,
                image = appearance,
                ratio = imageRatio,
                content = content,
            )
        }
        return
    }

    // Starts as null and is set by onSizeChanged after the first layout; the change recomposes,
    // which rebuilds the request with a new memory cache key and, for Inscribed, adds the resize
    // step.
    var imageSize by remember {
        mutableStateOf<IntSize?>(null)
    }

    val thisModifier = imageModifier
        .onSizeChanged { size -> imageSize = size }

    // The disk cache key is the URI string; the memory cache key adds the trim settings and
    // laid-out size, so requests with different transformations keep separate entries.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(uri)
        .memoryCacheKey(
            MemoryCache.Key(
                uri.toString(),
                mapOf(
                    "trimType" to appearance.trimType.toString(),
                    "cornerRadius" to appearance.cornerRadius.composeDp.toString(),
                    "aspectRatio" to appearance.aspectRatio.widthRatio.toString(),
                    "imageSize" to imageSize.toString(),
                )
            )
        )
        .diskCacheKey(uri.toString())
        .size(Size.ORIGINAL)
        .transformations(
            when (appearance.trimType) {
                // listOfNotNull leaves out the resize until imageSize is known, so the first
                // request only rounds the corners; the later request with the laid-out size also
                // resizes.
                Image.TrimType.Inscribed -> {
                    // 角丸の半径をピクセルに変換
                    val cornerRadiusPx = with(LocalDensity.current) {
                        // Converts the radius using the current screen density, e.g. 8dp at
                        // density 2.0 gives 16px.
                        appearance.cornerRadius.composeDp.toPx()
                    }
                    listOfNotNull(
                        imageSize?.let { size ->
                            ResizeForInscribedTransformation(
                                elementAspectRatio = appearance.aspectRatio,
                                elementWidth = size.width,
                                elementHeight = size.height,
                            )
                        },
                        RoundedCornersTransformation(
                            cornerRadiusPx,
                            cornerRadiusPx,
                            cornerRadiusPx,
                            cornerRadiusPx,
                        ),
                    )
                }

                else -> emptyList()
            }
        )
        .build()

    // フレームと画像の縦横比が異なる場合の対応方法を設定
    val contentScale = if (appearance.aspectRatio == Ratio.AUTO) {
        // With AUTO there is no frame ratio, so the width is filled and the height follows the
        // image's own proportions.
        ContentScale.FillWidth
    } else {
        // Inscribed shows the whole image inside the frame; Circumscribed fills the frame and
        // crops the overflow.
        when (appearance.trimType) {
            Image.TrimType.Inscribed -> ContentScale.Fit
            Image.TrimType.Circumscribed -> ContentScale.Crop
        }
    }

    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = thisModifier,
        contentScale = contentScale,
    ) {
        // The lambda runs in the image's BoxScope, so each state's content is placed inside the
        // same frame modifier.
        when (painter.state) {
            is AsyncImagePainter.State.Error -> {
                showErrorContent(
                    boxScope = this,
                    image = appearance,
                    ratio = imageRatio,
                    content = content,
                )
            }

            is AsyncImagePainter.State.Loading -> {
                // Previews show a labelled box with the fallback ratio instead of loading. At
                // runtime a fixed ratio reserves an empty box of that ratio while loading, and
                // AUTO shows nothing until success.
                if (LocalInspectionMode.current) {
                    Box(
                        modifier = modifier
                            .fillMaxSize()
                            .aspectRatio(imageRatio.widthRatio)
                            .background(Color(appearance.noImageBackgroundColor)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "画像",
                            color = Color.White,
                            fontSize = 30.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                } else if (
                    appearance.aspectRatio != Ratio.AUTO
                ) {
                    // 読み込み中で縦横比が決まっている場合
                    //   Imageを表示しない場合に縦横比を考慮しないと縦横比が小さなアイテムを読み込み時に表示しきれずローディングが見切れてしまう
                    //   例: 1:100の縦横比のアイテムの読み込み中が表示されるときに全体表示だと見切れてしまう
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .aspectRatio(appearance.aspectRatio.widthRatio)
                    )
                }
            }

            is AsyncImagePainter.State.Success -> {
                // AUTO lets the content wrap to the image's height; a fixed ratio forces the
                // frame's height from its width, and verticalAlignment places the image within it.
                SubcomposeAsyncImageContent(
                    modifier = if (appearance.aspectRatio == Ratio.AUTO) {
                        Modifier
                            .fillMaxSize()
                            .wrapContentHeight()
                    } else {
                        Modifier
                            .fillMaxSize()
                            .aspectRatio(appearance.aspectRatio.widthRatio)
                    },
                    alignment = appearance.verticalAlignment.composeAlignment,
                )
            }

            is AsyncImagePainter.State.Empty -> {
                // 何もしない
            }
        }
    }
}

/**
 * Takes the BoxScope explicitly so the caller's content lambda, which has BoxScope as its
 * receiver, can be invoked from both the empty-URI Box and the SubcomposeAsyncImage scope.
 */
@Composable
private fun showErrorContent(
    boxScope: BoxScope,
    image: Image,
    ratio: Ratio,
    content: @Composable (BoxScope.() -> Unit)?
) {
    // The when covers four named cases: Nothing, NoImage, DefaultImage and SolidSpace.
    when (image.errorContent) {
        Image.ErrorContent.Nothing -> { // 何もしない
        }

        // NoImage and DefaultImage behave the same here: caller-supplied content takes precedence,
        // otherwise the built-in no-image placeholder is drawn.
        Image.ErrorContent.NoImage, Image.ErrorContent.DefaultImage -> {
            if (content != null) {
                content(boxScope)
            } else {
                AtomNoImage(
                    modifier = if (image.trimType == Image.TrimType.Inscribed) {
                        // Clipped here for Inscribed because the outer frame modifier only clips
                        // for Circumscribed, so the placeholder gets rounded corners under either
                        // trim type.
                        Modifier.clip(shape = RoundedCornerShape(image.cornerRadius.composeDp))
                    } else {
                        Modifier
                    },
                    backgroundColor = Color(image.noImageBackgroundColor),
                    aspectRatio = ratio
                )
            }
        }

        // Keeps the frame's size in layout without drawing anything, so surrounding items don't
        // shift when the image fails.
        Image.ErrorContent.SolidSpace -> {
            // 縦横比の表示サイズを反映させるためにフレーム自体は透明で表示させる
            Box(
                modifier = Modifier
                    .aspectRatio(ratio.widthRatio)
            )
        }
    }
}
