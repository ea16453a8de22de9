function s = updateField(s, field)
%UPDATEFIELD Set fields of a structure to the values another structure holds.
%   S = UPDATEFIELD(S, FIELD) sets each field of S that the structure FIELD
%   names to the value FIELD holds for it, and returns S. A name that S has
%   no field of is an error (identifier updateField:noField).
names = fieldnames(field);
for k = 1:numel(names)
    if ~isfield(s, names{k})
        error('updateField:noField', 'updateField: the structure has no field ''%s''', names{k});
    end
    s.(names{k}) = field.(names{k});
end
end
