/*
 * Declares c_2 as an interface that extends b_2 and adds no members.
 */
package af0

interface c_2 : b_2
