package mapping;

/**
 * Maps one value to another (app.today2.MultiActionCallback's map cases).
 */
public interface ValueMapper {
    Object map(Object value);
}
