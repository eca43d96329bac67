package valuelist;

import java.util.List;

/** A list of entered values (valueitem.ValueItem); blank when it holds no value that isn't blank. */
public interface ValueList {
    boolean isBlank();

    List getValues();
}
