// Stand-in for kotlin.reflect.KFunction under the shipped build's obfuscated name: handed on to it.
package typeutil

typealias f_2<R> = kotlin.reflect.KFunction<R>
