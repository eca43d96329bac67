package qc0;

/**
 * Stand-in for an obfuscated library type that decompiled code reads from a file-level static
 * field and does not use further (app.clicks.ClickDispatcher 24, ImageTextBinding).
 */
public class c_2 {
}
