/*
 * Callback that receives the Item tapped in a share menu, as passed to BottomDialog.inflateMenu.
 */
package com.example.nzkjcdz.ui.invitefriends.util;

public interface OnItemClickListener {
  void click(Item item);
}
