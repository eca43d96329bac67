package challenge.components

/** The layout ids of a challenge card's parts, as ChallengeCardConstraints places them. */
enum class ChallengeCardLayoutId {
  IMAGE,
  TYPE_LABEL,
  BOX,
  CTA_TEXT,
  ICON,
}
