package em;

/**
 * Stand-in for an obfuscated library type: an item that carries a card (MappingFunction 12 reads
 * it through getCard()).
 */
public interface CardHolder {
    Object getCard();
}
