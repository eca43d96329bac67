package app.theme

/**
 * The brand colour the whole app currently uses. DlsColors.brandSwatch reads it on every call;
 * it starts as pink, the swatch DlsTheme lists first.
 */
object DlsBrand {
    var brandColor: BrandColor = BrandColor.Pink
}
