/*
 * Declares d_2 extending af0.a_2, plus a nested a_2 that extends the top-level af0.a_2 through its
 * qualified name.
 */
package af0

interface d_2 : af0.a_2 {
    interface a_2 : af0.a_2
}
