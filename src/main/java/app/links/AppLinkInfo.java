/*
 * Pairs an optional label with an app-link flag and renders both as text.
 */
package app.links;

import org.jetbrains.annotations.NotNull;

public final class AppLinkInfo {
    public final String label;
    public final boolean isAppLink;

    public AppLinkInfo(String label, boolean isAppLink) {
        this.label = label;
        this.isAppLink = isAppLink;
    }

    @NotNull
    @Override
    public final String toString() {
        String type = isAppLink ? "Applink" : "Unclassified";
        // For example, label "home" with isAppLink true gives Applink(home), and a null label
        // gives just the type word.
        return label != null ? type + "(" + label + ")" : type;
    }
}
