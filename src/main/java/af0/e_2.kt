/*
 * Declares e_2 as another interface that extends b_2 and adds no members.
 */
package af0

interface e_2 : b_2
