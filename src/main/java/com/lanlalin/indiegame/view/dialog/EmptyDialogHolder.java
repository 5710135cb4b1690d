/*
 * Declares an empty package-private class with no members.
 */
package com.lanlalin.indiegame.view.dialog;

class EmptyDialogHolder {
}
