/*
 * Lets a caller walk an AbstractEnumList in both directions while rejecting add and set; the
 * cursor is the inherited index, which sits between elements.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends PrimitiveArrayIterator implements ListIterator {
   public final AbstractEnumList list;

   @Override
   public final void add(Object item) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final void set(Object item) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int nextIndex() {
       return this.index;
   }

   @Override
   public final Object previous() {
       if (!hasPrevious()) {
           throw new NoSuchElementException();
       }
       // The cursor moves back before the read, so from index 3 previous returns element 2 and
       // leaves the index at 2, where next would return that element again.
       this.index--;
       return this.list.get(this.index);
   }

   @Override
   public final int previousIndex() {
       return this.index - 1;
   }

   public ReadOnlyListIterator(AbstractEnumList list, int index) {
      // The superclass starts at 0; the requested index is then checked by checkPositionIndex
      // against the list size and assigned.
      super(list, 0);
      this.list = list;
      ListCompanion.checkPositionIndex(index, list.size());
      this.index = index;
   }
}
