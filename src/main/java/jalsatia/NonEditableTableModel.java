/*
 * A table model over the given row and column vectors that reports every cell read-only, so tables
 * using it refuse in-place edits.
 */
package jalsatia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

class NonEditableTableModel extends DefaultTableModel
{
	// Owning class
	private final JalsaTia owner;

	NonEditableTableModel(JalsaTia inOwner, Vector tableData,
			Vector tableColumns)
	{
		super(tableData, tableColumns);

		owner = inOwner;
	}

	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
