// Stand-in for Firebase's ComponentContainer under the app's name: what a component factory is
// handed to look up the components it depends on. No Firebase component runtime runs here.
package components;

public interface ComponentContainer {
}
