/*
 * Reads the spinner index, makes the matching sensor the menu's current service, and writes the
 * connect outcome and the device name to the output item.
 */
package unnamed;

/**
 * Verbindet den gewählten Herzfrequenz-Sensor und meldet das in der Statuszeile.
 */
class SelectServiceCommand extends MenuAction {

    final HeartRateMenu owner;
    final SelectionList choice;
    final HeartRateService[] services;
    final TextMenuItem output;

    SelectServiceCommand(HeartRateMenu owner, String title, SelectionList choice, HeartRateService[] services,
            TextMenuItem output) {
        super(title);
        this.owner = owner;
        this.choice = choice;
        this.services = services;
        this.output = output;
    }

    @Override
    protected void execute() {
        int idx = choice.getSelectedIndex();
        // -1 means nothing is selected; the owner's previous service stays.
        if (idx < 0) {
            output.setText(Strings.noDeviceText);
            return;
        }
        // The choice index must line up with services; the service is stored even when connect
        // fails.
        owner.service = services[idx];
        output.setText((owner.service.connect(output) ? Strings.connectingText : Strings.connectFailedText)
                + owner.service.getName());
    }
}
