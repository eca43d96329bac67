// Stand-in for SquiDB's Property under its own name (see md0.a0_2, the shipped-build name that does
// the work): the typed properties the models declare, each the same column as its md0.EntryColumns name.
package com.yahoo.squidb.sql;

import md0.EntryColumns;
import md0.g0_2;

/**
 * Property is an interface in this stub, unlike SquiDB, where it is an abstract class; the nested
 * property types here get their column behaviour from md0.EntryColumns, not from Property.
 */
public interface Property<T> extends md0.p_2<T> {
    class LongProperty extends EntryColumns.LongColumn implements Property<Long> {
        public LongProperty(g0_2 table, String name) {
            super(table, name);
        }

        public LongProperty(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class IntegerProperty extends EntryColumns.IntegerColumn implements Property<Integer> {
        public IntegerProperty(g0_2 table, String name) {
            super(table, name);
        }

        public IntegerProperty(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class StringProperty extends EntryColumns.ColumnDefinition implements Property<String> {
        public StringProperty(g0_2 table, String name) {
            super(table, name);
        }

        public StringProperty(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class BooleanProperty extends EntryColumns.BooleanColumn implements Property<Boolean> {
        public BooleanProperty(g0_2 table, String name) {
            super(table, name);
        }

        public BooleanProperty(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class EnumProperty<E extends Enum<E>> extends EntryColumns.EnumColumn<E> implements Property<String> {
        public EnumProperty(g0_2 table, String name) {
            super(table, name);
        }

        public EnumProperty(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }
}
