package models;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class CoverPickerModel {

    public CoverPickerModel() {
    }
}

