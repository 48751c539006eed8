/*
 * Stand-in for the wheel view library's picker item (com.contrarywind.interfaces.IPickerViewData),
 * part of Android-PickerView, which is not served here: the text a picker shows for an item.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
