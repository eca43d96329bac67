package garvidex;

/** A type that app.repository.ComponentFactory (case 8) builds; no line of the program calls a member of it yet. */
public final class GarviDexComponent {

}
