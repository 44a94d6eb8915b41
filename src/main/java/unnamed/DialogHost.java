/*
 * Holds only the RoutePlanner given at construction, which never changes afterwards.
 */
package unnamed;

/**
 * Was die Dialoge einer Routenplanung öffnet; parent ist die Planung.
 */
class DialogHost {

    final RoutePlanner parent;

    DialogHost(RoutePlanner parent) {
        this.parent = parent;
    }
}
