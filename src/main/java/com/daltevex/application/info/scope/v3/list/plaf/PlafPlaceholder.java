/*
 * Package-private class with no fields, constructors or methods declared.
 */
package com.daltevex.application.info.scope.v3.list.plaf;

class PlafPlaceholder {
}
