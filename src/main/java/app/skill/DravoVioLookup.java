package app.skill;

/**
 * The skill track lookup that the weekly challenge, circle wizard, journey progress and skill
 * track item presenters are built with. No line of the program calls a member of it yet.
 */
public class DravoVioLookup {
}
