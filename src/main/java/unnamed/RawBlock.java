package unnamed;

/**
* Represents a raw block
*/
public class RawBlock {

   /**
    * Both fields are public and unchecked; payload stays null until it is assigned.
    */
   public int code;

   /**
    * The raw byte array
    */
   public byte[] payload;
}
