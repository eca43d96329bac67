package app.param;

/**
 * Names a ritual in one of several ways: by row id (LongParam), by type (EnumParam) or by tag
 * (StringParam).
 */
public interface RitualIdentifier {
}
