package app.editor.panel;

/**
 * Token type taken by the second constructor of ImageControlFragment's receiver.
 */

public class SwapReceiverToken {
  //constructor
  public SwapReceiverToken() {
    //Class constructor
  }
  
}
