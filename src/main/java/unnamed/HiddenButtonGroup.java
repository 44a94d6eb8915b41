/*
 * Adds no behaviour to ItemValueResolver; the constructor passes its arguments straight through.
 */
package unnamed;

/**
 * Die Gruppe der Hot-Buttons, die nicht in der ersten Reihe stehen; ein Tippen führt sie
 * ebenso aus.
 */
class HiddenButtonGroup extends ItemValueResolver {

    HiddenButtonGroup(HotButtonManager owner, HotButton[] items, CommandAction place) {
        super(owner, items, place);
    }
}
