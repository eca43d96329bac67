// Stand-in for a shipped-build (obfuscated) name of Compose foundation's GridCells (how a lazy grid
// splits its width into columns): a_2 is the cells a grid is made with; the grid stand-in lays
// nothing out.
package z0

class b_2 private constructor() {
    class a_2
}
