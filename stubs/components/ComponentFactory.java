// Stand-in for Firebase's ComponentFactory under the app's name: makes one component from the
// container (the registrars' factories).
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
