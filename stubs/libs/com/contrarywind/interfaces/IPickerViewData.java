// Stand-in for Android-PickerView 4.1.x (com.contrarywind): an item that names its own text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
