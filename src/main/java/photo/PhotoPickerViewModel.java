package photo;

import viewmodel.BaseViewModel;

/**
 * The photo picker's view model; the picked photo's uri is posted to it (MultiplexedCallback's
 * kind 14).
 */
public class PhotoPickerViewModel extends BaseViewModel {
}
