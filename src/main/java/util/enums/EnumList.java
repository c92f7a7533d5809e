/*
 * Read-only List over an array of enum constants that expects each constant to sit at its ordinal
 * index. Membership and index lookups read only the slot at the element's ordinal and compare by
 * identity, so they run in constant time without scanning.
 */
package util.enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;
import collections.ArrayUtils;

public final class EnumList extends AbstractList implements EnumEntries, Serializable {
   public final Enum[] values;

   @Override
   public final int getSize() {
      return this.values.length;
   }

   @Override
   public final boolean contains(Object element) {
      if (!(element instanceof Enum)) {
         return false;
      }

      // The identity test rejects a constant of another enum type that happens to share the same
      // ordinal.
      return element == ArrayUtils.getOrNull(((Enum) element).ordinal(), this.values);
   }

   @Override
   public final Object get(int index) {
      Enum[] values = this.values;
      int size = values.length;
      if (index < 0 || index >= size) {
         // Out-of-range indices throw with both index and size in the message, e.g. "index: 5,
         // size: 3".
         throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
      }
      return values[index];
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      } else {
         int ordinal = ((Enum) element).ordinal();
         return element == ArrayUtils.getOrNull(ordinal, this.values) ? ordinal : -1;
      }
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      } else {
         int ordinal = ((Enum) element).ordinal();
         // This gives the same answer as indexOf, because only the single ordinal slot is ever
         // checked.
         return element == ArrayUtils.getOrNull(ordinal, this.values) ? ordinal : -1;
      }
   }

   public EnumList(Enum[] values) {
      super();
      // The array is stored as passed, so later writes to it show through this list.
      this.values = values;
   }
}
