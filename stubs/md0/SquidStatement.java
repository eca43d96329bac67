// Stand-in for another shipped-build name of SquiDB's Delete (see o_2).
package md0;

public class SquidStatement extends o_2 {
    public SquidStatement(f0_2 table) {
        super(table);
    }
}
