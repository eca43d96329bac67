// Stand-in for Kotlin metadata's serialized function (ProtoBuf.Function) under the shipped build's
// obfuscated name; the app only hands it on.
package jg0

interface h_2
