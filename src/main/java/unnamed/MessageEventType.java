/*
 * Three message event kinds, each carrying the fixed wire number that getNumber returns.
 */
package unnamed;

public enum MessageEventType implements ProtocolMessageEnum {
   UNKNOWN_EVENT(0),
   MESSAGE_DELIVERED(1),
   MESSAGE_OPEN(2),
   ;

   public final int number;

   MessageEventType(int n) {
      this.number = n;
   }

   @Override
   public final int getNumber() {
      return number;
   }
}
