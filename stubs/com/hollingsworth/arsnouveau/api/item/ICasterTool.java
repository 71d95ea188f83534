// Stand-in for Ars Nouveau's mark of an item a spell can be written on.
package com.hollingsworth.arsnouveau.api.item;

public interface ICasterTool {}
