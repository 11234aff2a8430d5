// Stand-in for cn.addapp.pickers' OnItemPickListener (not served here): told the index and the item that
// the user chose in a SinglePicker.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {

    void onItemPicked(int index, T item);
}
