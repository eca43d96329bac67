/*
 * Declares b_2 as an interface that extends a_2 and adds no members.
 */
package af0

interface b_2 : a_2
