package cards;

/**
 * A card of a card list; SwitchPredicate(10) picks the promo cards out of such a list.
 */
public interface Card {
}
