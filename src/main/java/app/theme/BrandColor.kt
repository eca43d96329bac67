package app.theme

/** The primary swatches the app can take as its brand colour; DlsColors.brandSwatch maps each. */
enum class BrandColor {
    Pink,
    Purple,
    Cobalt,
    Turquoise,
    Mint
}
