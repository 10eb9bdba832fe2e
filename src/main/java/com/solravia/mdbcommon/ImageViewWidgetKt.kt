/*
 * Shows one MobeixImg as a cropped image through ImageLoadView. The request is built from the
 * photo's filename and from its size passed through sortSize. The loading_img drawable is given as
 * the placeholder and ic_broken_image as the error painter.
 */
package com.solravia.mdbcommon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solravia.mdbcommon.imageCMS.MobeixImg
import com.solravia.mdbcommon.imageCMS.sortSize
import unnamed.ImageLoadView
import unnamed.ImageRequestBuilder

@Composable
fun PhotoCard(photo: MobeixImg, modifier: Modifier = Modifier) {
    val request = ImageRequestBuilder(LocalContext.current)
        .setFilename(photo.filename)
        .size(sortSize(photo.size))
        .setBearer()
        .build()
    val errorPainter = painterResource(R.drawable.ic_broken_image)
    val loadingPainter = painterResource(R.drawable.loading_img)
    ImageLoadView(
        model = request,
        contentDescription = stringResource(R.string.content_description),
        modifier = modifier,
        placeholder = loadingPainter,
        error = errorPainter,
        contentScale = ContentScale.Crop
    )
}
