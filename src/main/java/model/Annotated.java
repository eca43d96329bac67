package model;

import annotations.Annotations;

/**
 * Something that carries annotations (types.TypeDescriptor).
 */
public interface Annotated {
    Annotations getAnnotations();
}
