// Stand-in for a shipped-build (obfuscated) name of Compose foundation's CornerSize as the decompiled
// composables make it: f_2() is a corner of size zero (the CornerSize stand-in's defaults).
package e1

typealias f_2 = androidx.compose.foundation.shape.CornerSize
