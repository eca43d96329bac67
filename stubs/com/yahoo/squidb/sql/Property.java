// Stand-in for SquiDB's Property under its own name (see md0.a0_2, the shipped-build name that does
// the work): the typed properties the models declare.
package com.yahoo.squidb.sql;

import md0.a0_2;
import md0.g0_2;

public interface Property<T> extends md0.p_2<T> {
    class LongProperty extends a0_2.d_2 implements Property<Long> {
        public LongProperty(g0_2 table, String name) {
            super(table, name);
        }

        public LongProperty(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class IntegerProperty extends a0_2.c_2 implements Property<Integer> {
        public IntegerProperty(g0_2 table, String name) {
            super(table, name);
        }

        public IntegerProperty(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class StringProperty extends a0_2.g_2 implements Property<String> {
        public StringProperty(g0_2 table, String name) {
            super(table, name);
        }

        public StringProperty(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class BooleanProperty extends a0_2.a_2 implements Property<Boolean> {
        public BooleanProperty(g0_2 table, String name) {
            super(table, name);
        }

        public BooleanProperty(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class EnumProperty<E extends Enum<E>> extends a0_2.b_2<E> implements Property<String> {
        public EnumProperty(g0_2 table, String name) {
            super(table, name);
        }

        public EnumProperty(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }
}
