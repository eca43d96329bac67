package cards;

/**
 * A promotional card among the other cards of a list.
 */
public class PromoCard implements Card {
}
