/*
 * Draws a challenge card: an image loaded from a URL, an optional label, a background box with the
 * title on it, and an icon only when the card is clickable. Each child is tagged with a layoutId
 * that the ConstraintSet uses to place it. ChallengeCardRow stacks one card above a thin divider
 * for use in lists.
 */
package challenge.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import co.sylavik.app.R
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import images.placeholderResource

@Composable
fun ChallengeCard(
  modifier: Modifier = Modifier,
  label: String?,
  imageUrl: String?,
  title: String,
  isExternal: Boolean,
  onClick: (() -> Unit)?,
) {
  ConstraintLayout(
    modifier = if (onClick != null) {
      modifier.clickable(onClickLabel = title, onClick = onClick)
    } else {
      modifier
    },
    constraintSet = ConstraintSet(ChallengeCardConstraints(onClick != null)),
  ) {
    val titleStyle = TextStyle(
      fontSize = 18.sp,
      color = colorResource(R.color.black_five),
      fontWeight = FontWeight.Medium,
    )

    // Image
    Image(
      painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current).apply {
          data(imageUrl)
          placeholderResource(R.drawable.img_challenge_walking_meeting)
          // Scale.FILL together with ContentScale.Crop and the 170dp height cap means a tall image
          // is cropped to fit rather than letterboxed.
          scale(Scale.FILL)
        }.build()
      ),
      contentDescription = null,
      modifier = Modifier
        .layoutId(ChallengeCardLayoutId.IMAGE)
        .heightIn(max = 170.dp),
      contentScale = ContentScale.Crop,
    )

    // Label, shown only when it is not blank
    if (!label.isNullOrBlank()) {
      // Only the bottom-end corner is rounded, which gives the label a tab shape. The 11dp by 7dp
      // padding is applied after the clip and background, so it lies inside the coloured area.
      Text(
        label,
        modifier = Modifier
          .layoutId(ChallengeCardLayoutId.TYPE_LABEL)
          .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 8.dp, bottomStart = 0.dp))
          .background(colorResource(R.color.black_50pc))
          .padding(horizontal = 11.dp, vertical = 7.dp),
        color = Color.LightGray,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
      )
    }

    // Background behind the title
    Box(
      modifier = Modifier.layoutId(ChallengeCardLayoutId.BOX)
        .background(colorResource(R.color.white_eight)),
    )

    // A long title is cut after three lines and ends with an ellipsis instead of making the card
    // taller without limit.
    Text(
      title,
      modifier = Modifier.layoutId(ChallengeCardLayoutId.CTA_TEXT)
        .padding(horizontal = 16.dp, vertical = 14.dp),
      overflow = TextOverflow.Ellipsis,
      maxLines = 3,
      style = titleStyle,
    )

    // An external link gets a 16dp external-link glyph and an internal target gets a 10dp chevron.
    // Non-clickable cards show no icon.
    if (onClick != null) {
      Icon(
        painter = painterResource(if (isExternal) R.drawable.ic_external_link_small else R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = Modifier.layoutId(ChallengeCardLayoutId.ICON)
          .size(if (isExternal) 16.dp else 10.dp),
        tint = colorResource(R.color.black_five),
      )
    }
  }
}

/**
 * onClick is non-nullable here, so every row is clickable and always shows an icon.
 */
@Composable
fun ChallengeCardRow(
  label: String?,
  imageUrl: String?,
  title: String,
  isExternal: Boolean,
  onClick: () -> Unit,
) {
  Column {
    ChallengeCard(
      label = label,
      imageUrl = imageUrl,
      title = title,
      isExternal = isExternal,
      onClick = onClick
    )
    // The 0.5dp divider sits under each card to separate rows in a list.
    Divider(
      thickness = 0.5.dp,
      color = colorResource(R.color.silver_two)
    )
  }
}
